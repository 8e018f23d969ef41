package com.obtanix.thebuspass.module.code

import com.google.gson.reflect.TypeToken
import com.obtanix.thebuspass.data.bean.CityList

/**
 * Gson 类型标记
 *
 * 用于 Gson 解析 JSON 列表的类型擦除解决方案。
 */
class CityInfoListTypeToken : TypeToken<List<CityList>>()
