/*
 * Holds the ViewType enum of footer states, each paired with an integer from 0 to 5.
 */
package com.vallenix.android.paging2

class PagingFooterAdapter {

    enum class ViewType(private val value: Int) {
        IGNORE(0),
        INIT_EMPTY(1), //数据为空状态
        INIT_ERROR(2),
        NEXT_LOADING(3), // 加载更多状态
        NEXT_ERROR(4), // 加载更多错误状态
        FINISHED(5), // 没有更多内容状态
    }
}
