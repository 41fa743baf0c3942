/*
 * Adds a new HomeTabTable to the caller's table map, keyed by the table's name.
 */
package home.service

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.router.provider.home.IHomeModuleDBService
import db.schema.HomeTabTable

class HomeModuleDBServiceImpl : IHomeModuleDBService {
    override fun initBuildTable(tables: HashMap<String, Any>?) {
        MethodTracer.i(32564)
        val homeTabTable = HomeTabTable()
        // A null map registers nothing, and an entry with the same name is replaced.
        tables?.set(homeTabTable.name, homeTabTable)
        MethodTracer.o(32564)
    }

}
