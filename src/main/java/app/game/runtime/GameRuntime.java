/*
 * Keeps one process-wide runtime that builds a single SDK configuration and passes it to a session
 * manager and an engine router, exposing them as the session and game services. init must run
 * before getInstance, which otherwise throws IllegalStateException.
 */
package app.game.runtime;

import gameapi.GameService;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import engine2.EngineRouter;
import sessionapi.SessionService;
import config.SdkConfig;
import session.SessionManager;

public class GameRuntime {

   public final SessionManager sessionManager;
   public final EngineRouter gameManager;

   public static GameRuntime instance;

   /**
    * Both managers receive the same SdkConfig instance.
    */
   public GameRuntime(Context context) {
      SdkConfig sdkConfig = new SdkConfig(context);
      sessionManager = new SessionManager(context, sdkConfig);
      gameManager = new EngineRouter(context, sdkConfig);
   }

   /**
    * Repeated calls keep the first instance and ignore any later context.
    */
   public static void init(Context applicationContext) {
      MethodTracer.i(65219);
      if (instance == null) {
         instance = new GameRuntime(applicationContext);
      }
      MethodTracer.o(65219);
   }

   public static GameRuntime getInstance() {
      MethodTracer.i(65220);
      if (instance == null) {
         IllegalStateException exception = new IllegalStateException("SudGameRuntime hasn't been initialized");
         MethodTracer.o(65220);
         throw exception;
      } else {
         GameRuntime gameRuntime = instance;
         MethodTracer.o(65220);
         return gameRuntime;
      }
   }

   /**
    * The engine router itself serves as the game service.
    */
   public GameService getGameService() {
      return this.gameManager;
   }

   public SessionService getSessionService() {
      return this.sessionManager;
   }
}
