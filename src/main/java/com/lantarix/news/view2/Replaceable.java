package com.lantarix.news.view2;

/**
 * A view that can be swapped for another one and put back.
 */
public interface Replaceable {

    void show();

    void hide();
}
