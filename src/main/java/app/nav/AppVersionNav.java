/*
 * Fills the tab manager with the five main tabs and describes itself with a fixed version label
 * and the manager's tab count.
 */
package app.nav;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.main.tab.AccompanyTab;
import app.main.tab.HomeTab;
import app.main.tab.MessageTab;
import app.main.tab.MineTab;
import app.main.tab.SquareTab;

public final class AppVersionNav extends TabManager {
   /**
    * Tabs are added in the order home, accompany, square, message, mine.
    */
   @Override
   public void initTabs() {
      MethodTracer.i(41831);
      this.addTab(new HomeTab());
      this.addTab(new AccompanyTab());
      this.addTab(new SquareTab());
      this.addTab(new MessageTab());
      this.addTab(new MineTab());
      MethodTracer.o(41831);
   }

   public String getVersion() {
      return "4.1.0+";
   }

   @Override
   public String toString() {
      MethodTracer.i(41832);
      // The size is read from getCount when this runs, so it reflects whatever the manager holds
      // at that moment.
      String description = "AppVersionNav120(Version=" + this.getVersion() + ",appVersionNav Size=" + this.getCount() + ")";
      MethodTracer.o(41832);
      return description;
   }
}
