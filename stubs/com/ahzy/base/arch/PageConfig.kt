// Stand-in for the app maker's framework (com.ahzy.base.arch), not available: a page's configuration (f = layout id).
package com.ahzy.base.arch

class PageConfig {
    var f: Int = 0
}
