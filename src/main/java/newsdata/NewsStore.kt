/*
 * A fixed list built once, on first access; each News gets two strings, a drawable and a list of
 * drawables.
 */
package newsdata

import com.obtanix.thebuspass.R
import com.obtanix.thebuspass.data.bean.News

/**
 * The travel-guide articles of the home page; detail holds the page images of each article.
 */
object NewsStore {
    val list: List<News> = listOf(
        News("公交出行小贴士", "出行指南", R.drawable.ic_news_1, listOf(R.drawable.img_news_detail_1)),
        News("地铁换乘攻略", "出行指南", R.drawable.ic_news_2, listOf(R.drawable.img_news_detail_2)),
        News("乘车码使用说明", "出行指南", R.drawable.ic_news_3, listOf(R.drawable.img_news_detail_3)),
    )
}
