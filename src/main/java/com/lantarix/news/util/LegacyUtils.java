package com.lantarix.news.util;

import com.midenia.framework.util.ToastUtil;

/**
 * @deprecated use {@link ToastUtil}
 */
@Deprecated
public class LegacyUtils extends ToastUtil {


}
