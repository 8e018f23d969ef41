// Stand-in for the app maker's framework (com.ahzy.base.arch.list.loadmore), not available: how a list loads more rows.
package com.ahzy.base.arch.list.loadmore

enum class LoadMoreType {
    NONE
}
