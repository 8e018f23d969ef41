/*
 * Serializable place record: type, coordinates, name and district.
 */
package com.obtanix.thebuspass.data.bean

import java.io.Serializable

data class Location2(val type: Int, val latitude:Double, val longitude:Double, val name:String, val district:String) :Serializable{
    companion object{
         /**
          * Builds a new instance on each call, with zeros and empty strings.
          */
         fun getEmptyLocation() = Location2(0, 0.0,0.0,"","")
    }

}
