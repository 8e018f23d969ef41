package com.obtanix.thebuspass.module.code

import com.google.gson.reflect.TypeToken
import com.obtanix.thebuspass.data.bean.CityList

/**
 * Gson TypeToken
 *
 * 用于 Gson 解析 JSON 数据为 CityList 列表的类型标记。
 */
class CityListTypeToken : TypeToken<List<CityList>>()
