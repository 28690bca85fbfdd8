/*
 * Declares the image and caption that each banner carousel entry supplies.
 */
package com.lantarix.news.view.banner;

/**
 * 轮播图的一项: 图片和文字
 */
public interface BannerItem {

    String getImage();

    String getText();
}
