/*
 * Defines the pp_home_tab table: onCreate returns its create statement, including parent_id, and
 * onUpdate adds parent_id through ALTER TABLE only when an upgrade crosses version 100.
 */
package db.schema;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.sdk.platformtools.db.BuildTable;

import app.storage.DbProvider;

public class HomeTabTable implements BuildTable {
   @Override
   public String[] onCreate() {
      return new String[] {
              "CREATE TABLE IF NOT EXISTS pp_home_tab ( ex_id TEXT PRIMARY KEY, tab_name TEXT,tab_selected INTEGER,parent_id TEXT)"
      };

   }

   @Override
   public String getName() {
      return "pp_home_tab";
   }

   @Override
   public void onUpdate(DbProvider db, int oldVersion, int newVersion) {
      MethodTracer.i(33340);
      // E.g. 99 to 100 or 50 to 120 adds the column, while 100 to 120 or 40 to 90 does not.
      if (oldVersion < 100 && newVersion >= 100) {
         this.addParentIdColumn(db);
      }
      MethodTracer.o(33340);
   }

   public final void addParentIdColumn(DbProvider db) {
      MethodTracer.i(33341);
      db.execSQL("ALTER TABLE pp_home_tab ADD COLUMN parent_id TEXT");
      MethodTracer.o(33341);
   }
}
