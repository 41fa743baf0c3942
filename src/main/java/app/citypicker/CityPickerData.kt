/*
 * Builds lookup tables for a province, city and district picker from a list of ProvinceBean. Call
 * loadProvinces before reading any table. It fills maps keyed by concatenated names, nested lists
 * kept parallel to province order, and sortedProvinces. It also presets selectedCity and
 * selectedDistrict to the first city and first district of the first province.
 */
package app.citypicker

import android.content.Context
import com.dorvinia.lizhi.miletro.wight.citypicker.bean.CityBean
import com.dorvinia.lizhi.miletro.wight.citypicker.bean.DistrictBean
import com.dorvinia.lizhi.miletro.wight.citypicker.bean.ProvinceBean

class CityPickerData {
    var selectedProvince: ProvinceBean? = null
    var selectedCity: CityBean? = null
    var selectedDistrict: DistrictBean? = null
    /**
     * Replaced by loadProvinces with the list passed in, which may be null; a null list leaves
     * every other table as it was.
     */
    private var provinces: ArrayList<ProvinceBean>? = ArrayList()
    var cityLists: ArrayList<ArrayList<CityBean>>? = null
    var districtLists: ArrayList<ArrayList<ArrayList<DistrictBean>>>? = null
    /**
     * 省份列表，顺序与传入数据一致
     */
    val sortedProvinces = ArrayList<ProvinceBean>()
    /**
     * 省份的key，用于获取城市列表，key值为省名
     */
    val cityMap: MutableMap<String, ArrayList<CityBean>> = HashMap()
    /**
     * 市区的key，用于获取区列表，key值为省名+城市名
     */
    val districtMap: MutableMap<String, ArrayList<DistrictBean>> = HashMap()
    /**
     * 区县的key，用于获取区，key值为省名+城市名+区名
     */
    val districtFullNameMap: MutableMap<String, DistrictBean> = HashMap()

    fun loadProvinces(context: Context, provinceList: ArrayList<ProvinceBean>?) {
        this.provinces = provinceList
        if (provinceList != null) {
            // 城市列表数据集
            cityLists = ArrayList(provinceList.size)
            // 每个省份下各地级市的区县列表集合
            districtLists = ArrayList(provinceList.size)

            // Default selection is the first city of the first province and that city's first
            // district; when those lists are empty, the selection stays as it was.
            if (provinceList.size > 0) {
                val provinceBean = provinceList[0]
                if (provinceBean.cityList != null && provinceBean.cityList.size > 0) {
                    this.selectedCity = provinceBean.cityList[0]
                    val selectedDistrictList = selectedCity?.districtList
                    if (selectedDistrictList != null && selectedDistrictList.isNotEmpty()) {
                        this.selectedDistrict = selectedDistrictList[0]
                    }
                }
            }

            // 遍历全部省份数据
            for (i in provinceList.indices) {
                val provinceBean = provinceList[i]
                // A province with a null cityList still gets an empty entry in cityMap, cityLists
                // and districtLists, so those stay aligned with province positions.
                val cityList =
                    provinceBean.cityList ?: ArrayList<CityBean>()
                // 遍历当前省下所有地级市
                for (j in cityList.indices) {
                    val cityBean = cityList[j]
                    // A city with a null districtList is skipped for district indexing; the
                    // province's other cities are still indexed.
                    val districtList = cityBean.districtList ?: continue
                    // 遍历当前地级市下所有区县名
                    for (k in districtList.indices) {
                        val districtBean = districtList[k]
                        // 区县全名为 省名+地级市+区县名
                        val districtFullName = provinceBean.name + cityBean.name + districtList[k].name
                        districtFullNameMap[districtFullName] = districtBean
                    }
                    // 某个地级市下所有区县名，存入Map
                    districtMap[provinceBean.name + cityBean.name] = districtList
                }
                // 每个省份下所有地级市，存入Map
                cityMap[provinceBean.name] = cityList

                // 每个省份下所有地级市，存入列表
                this.cityLists?.add(cityList)
                // This local hides the districtLists field. Cities with a null districtList are
                // left out here, so a position in this list can differ from the city's position in
                // cityList.
                val districtLists = ArrayList<ArrayList<DistrictBean>>(cityList.size)
                // 每个省份下每个地级市的所有区县，存入三维数组districtLists
                for (j in cityList.indices) {
                    if (cityList[j].districtList != null) {
                        districtLists.add(cityList[j].districtList)
                    }
                }
                this.districtLists?.add(districtLists)

                // Inserting at index i keeps the input order of the provinces.
                sortedProvinces.add(i, provinceBean)
            }
        }
    }
}
