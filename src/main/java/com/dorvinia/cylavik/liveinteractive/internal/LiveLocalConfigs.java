/*
 * Keeps a small JSON document of local live-audio settings in memory and mirrors it to a file at a
 * fixed path. loadFromFile reads and validates an existing file, while ofPath starts with no data.
 * Getters read the in-memory object under lock. Setters, also under lock, compare the new value
 * with the current one, log, create the root object if absent, write the change and call
 * saveToFile. Per-app settings are nested by appId, then by role key ("audience" or
 * "broadcaster"), with scene settings one level deeper, and findRoleObject and updateRoleObject
 * walk that nesting.
 */
package com.dorvinia.cylavik.liveinteractive.internal;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.BaseRoleType;
import com.dorvinia.cylavik.audio.BaseSceneType;
import com.dorvinia.cylavik.audio.AudioLogger;
import app.text.JsonUtils2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveLocalConfigs {
  /**
   * Guards jsonConfig in every public getter and setter. Setters call getters while already
   * holding it, which works because Java monitors are reentrant.
   */
  public final Object lock = new Object();

  public final String configPath;

  /**
   * Stays null until a file is loaded or a setter first writes, at which point the setter creates
   * an empty object.
   */
  public JSONObject jsonConfig;

  /**
   * Creates an instance without reading the file, so getters return their defaults (false, -1,
   * null or 0) until a setter fills jsonConfig. The first save then replaces whatever the file
   * held.
   */
  public static LiveLocalConfigs ofPath(String configFilePath) {
    MethodTracer.i(68333);
    LiveLocalConfigs localConfigs = new LiveLocalConfigs(configFilePath, null);
    MethodTracer.o(68333);
    return localConfigs;
  }

  /**
   * Logs and returns null on a null or empty path, a missing file, a read error, unparsable JSON,
   * or a configName or version marker that differs from what saveToFile writes. Only a file
   * passing all checks yields an instance.
   */
  public static LiveLocalConfigs loadFromFile(String configFilePath) {
    MethodTracer.i(68332);
    if (configFilePath == null || configFilePath.isEmpty()) {
      AudioLogger.logError("LiveLocalConfigs", "configFilePath involid");
      MethodTracer.o(68332);
      return null;
    }

    File configFile = new File(configFilePath);
    if (!configFile.exists()) {
      AudioLogger.logInfo("LiveLocalConfigs", "config file not exist");
      MethodTracer.o(68332);
      return null;
    }

    String jsonStr = null;
    try {
      FileReader fileReader = new FileReader(configFilePath);
      InputStreamReader reader = new InputStreamReader(new FileInputStream(configFilePath), StandardCharsets.UTF_8);
      StringBuilder stringBuilder = new StringBuilder();
      int ch;
      // Reads one UTF-8 character at a time until read returns -1 at end of stream.
      while ((ch = reader.read()) != -1) {
        stringBuilder.append((char) ch);
      }
      fileReader.close();
      reader.close();
      jsonStr = stringBuilder.toString();
    } catch (IOException e) {
      AudioLogger.logError("LiveLocalConfigs", "read file:" + configFilePath + " failed:" + e);
      MethodTracer.o(68332);
      return null;
    }

    JSONObject jsonConfig = JsonUtils2.parseObject(jsonStr);
    if (jsonConfig == null) {
      AudioLogger.logError("LiveLocalConfigs", "parse json data:" + jsonStr + " failed");
      MethodTracer.o(68332);
      return null;
    }

    // optString with an empty default makes a missing marker key fail the same way as a wrong
    // value.
    if (!jsonConfig.optString("configName", "").equals("doremeLocalConfig")) {
      AudioLogger.logError("LiveLocalConfigs", "configName is volid");
      MethodTracer.o(68332);
      return null;
    }

    if (!jsonConfig.optString("version", "").equals("1.0")) {
      AudioLogger.logError("LiveLocalConfigs", "version is volid");
      MethodTracer.o(68332);
      return null;
    }


    LiveLocalConfigs localConfigs = new LiveLocalConfigs(configFilePath, jsonConfig);
    MethodTracer.o(68332);
    return localConfigs;
  }

  /**
   * Stores both arguments as given. A null or empty path makes saveToFile do nothing, so changes
   * then live only in memory.
   */
  public LiveLocalConfigs(String configPath, JSONObject jsonConfig) {
    this.configPath = configPath;
    this.jsonConfig = jsonConfig;
  }

  /**
   * Returns false both when there is no document and when the key is absent.
   */
  public boolean isOpenScreenAudioOnNormalAudioMode() {
    MethodTracer.i(68334);
    synchronized (lock) {
      if (jsonConfig == null) {
        MethodTracer.o(68334);
        return false;
      }
      boolean isOpenReallySdk = jsonConfig.optBoolean("isOpenScreenAudioOnNormalAudioMode", false);
      MethodTracer.o(68334);
      return isOpenReallySdk;
    }
  }


  public void setOpenScreenAudioOnNormalAudioMode(boolean isOpenScreenAudioOnNormalAudioMode) {
    MethodTracer.i(68335);
    synchronized (lock) {
      boolean oldConfig = isOpenScreenAudioOnNormalAudioMode();
      // A missing key reads as false, so setting false on an empty document returns here without
      // creating or saving anything.
      if (oldConfig == isOpenScreenAudioOnNormalAudioMode) {
        MethodTracer.o(68335);
        return;
      }

      AudioLogger.logInfo("LiveLocalConfigs", "update IsOpenScreenAudioOnNormalAudioMode config:" + oldConfig + " -> " + isOpenScreenAudioOnNormalAudioMode);

      if (jsonConfig == null) {
        jsonConfig = new JSONObject();
      }

      try {
        jsonConfig.put("isOpenScreenAudioOnNormalAudioMode", isOpenScreenAudioOnNormalAudioMode);
      } catch (JSONException e) {
        AudioLogger.logError("LiveLocalConfigs", "JSONException:" + e);
        MethodTracer.o(68335);
        return;
      }

      saveToFile();
    }
    MethodTracer.o(68335);
  }

  /**
   * Callback that edits a role object in place before updateRoleObject stores it back under its
   * app and role keys.
   */
  public interface JsonObjectRunnable {
    void onJsonObject(JSONObject jsonObject);
  }

  /**
   * Reads jsonObject[appId][roleKey] and returns null if either level is missing or not an object;
   * for appId "a1" and an audience role it returns the object at {"a1":{"audience":{...}}}. It
   * takes no lock itself, so the getters call it while holding lock.
   */
  public final JSONObject findRoleObject(JSONObject jsonObject, String appId, BaseRoleType baseRoleType) {
    MethodTracer.i(68346);
    JSONObject appObjet = jsonObject.optJSONObject(appId);
    if (appObjet == null) {
      MethodTracer.o(68346);
      return null;
    }
    JSONObject roleObject = appObjet.optJSONObject(getRoleKey(baseRoleType));
    if (roleObject == null) {
      MethodTracer.o(68346);
      return null;
    }
    MethodTracer.o(68346);
    return roleObject;
  }

  // Reuses or creates the app and role objects, lets the runnable fill the role object and stores both back.
  public final void updateRoleObject(JSONObject jsonObject, String appId, BaseRoleType baseRoleType, JsonObjectRunnable runnable) {
    MethodTracer.i(68347);
    try {
      JSONObject appObjet = new JSONObject();
      JSONObject roleObject = new JSONObject();
      JSONObject oldAppObjet = jsonObject.optJSONObject(appId);
      if (oldAppObjet != null) {
        appObjet = oldAppObjet;
        JSONObject oldRoleObject = oldAppObjet.optJSONObject(getRoleKey(baseRoleType));
        if (oldRoleObject != null) {
          roleObject = oldRoleObject;
        }
      }


      // The runnable edits roleObject in place. For objects that already existed, the two put
      // calls below store the same instances again, while newly created ones are attached here.
      runnable.onJsonObject(roleObject);

      appObjet.put(getRoleKey(baseRoleType), roleObject);
      jsonObject.put(appId, appObjet);
    } catch (JSONException e) {
      AudioLogger.logError("LiveLocalConfigs", "JSONException:" + e);
      MethodTracer.o(68347);
      return;
    }
    MethodTracer.o(68347);
  }

  /**
   * Any role other than audience, including null, maps to "broadcaster".
   */
  public final String getRoleKey(BaseRoleType baseRoleType) {
    String roleKey;
    if (baseRoleType == BaseRoleType.audience) {
      roleKey = "audience";
    } else {
      roleKey = "broadcaster";
    }
    return roleKey;
  }

  /**
   * A JSONException is logged and swallowed, so callers cannot tell that the write failed.
   */
  public static void putSdkType(int sdkType, JSONObject roleObject) {
    MethodTracer.i(68349);
    try {
      roleObject.put("sdkType", sdkType);
    } catch (JSONException e) {
      AudioLogger.logError("LiveLocalConfigs", "JSONException:" + e);
    }
    MethodTracer.o(68349);
  }

  /**
   * Returns -1 to mean "not set" when there is no document, no role object or no sdkType key.
   */
  public int getSdkType(String appId, BaseRoleType baseRoleType) {
    MethodTracer.i(68340);
    synchronized (lock) {
      if (jsonConfig == null) {
        MethodTracer.o(68340);
        return -1;
      }

      JSONObject roleObject = findRoleObject(jsonConfig, appId, baseRoleType);
      if (roleObject == null) {
        MethodTracer.o(68340);
        return -1;
      }
      int sdkType =  roleObject.optInt("sdkType", -1);
      MethodTracer.o(68340);
      return sdkType;
    }
  }

  public void setSdkType(String appId, BaseRoleType baseRoleType, int sdkType) {
    MethodTracer.i(68341);
    synchronized (lock) {
      int oldSdkType = getSdkType(appId, baseRoleType);
      // Because -1 reads as unset, setting -1 on an absent entry is a no-op. For example,
      // setSdkType("a1", audience, 2) on an empty instance builds
      // {"a1":{"audience":{"sdkType":2}}}, and saveToFile adds the markers.
      if (oldSdkType == sdkType) {
        MethodTracer.o(68341);
        return;
      }

      AudioLogger.logInfo("LiveLocalConfigs", "updateSdkType appid:" + appId + " roleType:" + baseRoleType + " sdkType:" + sdkType);

      if (jsonConfig == null) {
        jsonConfig = new JSONObject();
      }

      updateRoleObject(jsonConfig, appId, baseRoleType, roleObject -> {
        putSdkType(sdkType, roleObject);
      });

      saveToFile();
    }
    MethodTracer.o(68341);
  }

  /**
   * Stores the model string on the role object and only logs a JSONException.
   */
  public static void putCommunicateModel(String communicateModel, JSONObject roleObject) {
    MethodTracer.i(68348);
    try {
      roleObject.put("communicateModel", communicateModel);
    } catch (JSONException e) {
      AudioLogger.logError("LiveLocalConfigs", "JSONException:" + e);
    }
    MethodTracer.o(68348);
  }

  public String getCommunicateModel(String appId, BaseRoleType baseRoleType) {
    MethodTracer.i(68342);
    synchronized (lock) {
      if (jsonConfig == null) {
        MethodTracer.o(68342);
        return null;
      }

      JSONObject roleObject = findRoleObject(jsonConfig, appId, baseRoleType);
      if (roleObject == null) {
        MethodTracer.o(68342);
        return null;
      }
      // The null default makes an absent key return null rather than an empty string.
      String communicateModel =  roleObject.optString("communicateModel", null);
      MethodTracer.o(68342);
      return communicateModel;
    }
  }

  public void setCommunicateModel(String appId, BaseRoleType baseRoleType, String communicateModel) {
    MethodTracer.i(68343);
    synchronized (lock) {
      String oldCommunicateModel = getCommunicateModel(appId, baseRoleType);
      // A null old value never matches, so even a null argument on an absent entry logs and saves.
      // With org.json, putting a null value removes the key.
      if (oldCommunicateModel != null && oldCommunicateModel.equals(communicateModel)) {
        MethodTracer.o(68343);
        return;
      }

      AudioLogger.logInfo("LiveLocalConfigs", "updateCommunicateModel appid:" + appId + " roleType:" + baseRoleType + " communicateModel:" + communicateModel);

      if (jsonConfig == null) {
        jsonConfig = new JSONObject();
      }

      updateRoleObject(jsonConfig, appId, baseRoleType, roleObject -> {
        putCommunicateModel(communicateModel, roleObject);
      });

      saveToFile();
    }
    MethodTracer.o(68343);
  }

  /**
   * Maps each scene type to its JSON key and throws IllegalArgumentException for any other value.
   * A null argument makes the switch throw NullPointerException instead.
   */
  public final String getSceneKey(BaseSceneType baseSceneType) {
    MethodTracer.i(68345);
    switch (baseSceneType) {
      case auto:
        MethodTracer.o(68345);
        return  "auto";
      case entertainment:
        MethodTracer.o(68345);
        return  "entertainment";
      case communication:
        MethodTracer.o(68345);
        return "communication";
      case media:
        MethodTracer.o(68345);
        return  "media";
      default:
        RuntimeException exception =  new IllegalArgumentException("unknow scenetype:" + baseSceneType);
        MethodTracer.o(68345);
        throw exception;
    }
  }

  /**
   * Reuses an existing scene object so that its other keys survive, and sets only "scenario". For
   * example, {"media":{"x":1}} with media and "s" becomes {"media":{"x":1,"scenario":"s"}}.
   */
  public final void putSceneConfig(BaseSceneType baseSceneType, String sceneConfig, JSONObject roleObject) {
    MethodTracer.i(68350);
    JSONObject sceneObject = roleObject.optJSONObject(getSceneKey(baseSceneType));
    if (sceneObject == null) {
      sceneObject = new JSONObject();
    }
    try {
      sceneObject.put("scenario", sceneConfig);
      roleObject.put(getSceneKey(baseSceneType), sceneObject);
    } catch (JSONException e) {
      AudioLogger.logError("LiveLocalConfigs", "JSONException:" + e);
    }
    MethodTracer.o(68350);
  }

  /**
   * Follows jsonConfig[appId][role][sceneKey]["scenario"] and returns null at the first missing
   * level.
   */
  public String  getSceneConfig(String appId, BaseRoleType baseRoleType, BaseSceneType baseSceneType) {
    MethodTracer.i(68338);
    synchronized (lock) {
      if (jsonConfig == null) {
        MethodTracer.o(68338);
        return null;
      }

      JSONObject roleObject = findRoleObject(jsonConfig, appId, baseRoleType);
      if (roleObject == null) {
        MethodTracer.o(68338);
        return null;
      }

      JSONObject sceneObject = roleObject.optJSONObject(getSceneKey(baseSceneType));
      if (sceneObject == null) {
        MethodTracer.o(68338);
        return null;
      }

      String scene = sceneObject.optString("scenario", null);
      MethodTracer.o(68338);
      return scene;
    }
  }

  public void setSceneConfig(String appId, BaseRoleType baseRoleType, BaseSceneType baseSceneType, String sceneConfig) {
    MethodTracer.i(68339);
    synchronized (lock) {
      String oldSceneConfig = getSceneConfig(appId, baseRoleType, baseSceneType);
      // As with the communicate model, a null old value never counts as equal, so a first write
      // always proceeds.
      if (oldSceneConfig != null && oldSceneConfig.equals(sceneConfig)) {
        MethodTracer.o(68339);
        return;
      }

      AudioLogger.logInfo("LiveLocalConfigs", "updateSceneConfig appid:" + appId + " sceneType:" + baseSceneType + " roleType:" + baseRoleType + " sceneConfig:" + sceneConfig );

      if (jsonConfig == null) {
        jsonConfig = new JSONObject();
      }

      updateRoleObject(jsonConfig, appId, baseRoleType, roleObject -> {
        putSceneConfig(baseSceneType, sceneConfig, roleObject);
      });

      saveToFile();
    }
    MethodTracer.o(68339);
  }

  /**
   * Returns 0 when there is no document or the key is absent, narrowing the stored double to
   * float.
   */
  public float getCameraSmoothStrength() {
    MethodTracer.i(68336);
    synchronized (lock) {
      if (jsonConfig == null) {
        MethodTracer.o(68336);
        return 0;
      }
      float value = (float) jsonConfig.optDouble("cameraSmoothStrength", 0);
      MethodTracer.o(68336);
      return value;
    }
  }

  public void setCameraSmoothStrength(float cameraSmoothStrength) {
    MethodTracer.i(68337);
    synchronized (lock) {
      float oldValue = getCameraSmoothStrength();
      // The float is stored widened to double, so reading it back and narrowing gives the same
      // float. Repeated calls with one value are therefore skipped here.
      if (cameraSmoothStrength == oldValue) {
        MethodTracer.o(68337);
        return;
      }

      AudioLogger.logInfo("LiveLocalConfigs", "update CameraSmoothValue config:" + oldValue + " -> " + cameraSmoothStrength);


      if (jsonConfig == null) {
        jsonConfig = new JSONObject();
      }

      try {
        jsonConfig.put("cameraSmoothStrength", cameraSmoothStrength);
      } catch (JSONException e) {
        AudioLogger.logError("LiveLocalConfigs", "JSONException:" + e);
        MethodTracer.o(68337);
        return;
      }

      saveToFile();
    }
    MethodTracer.o(68337);
  }

  /**
   * Writes the whole document over the file. It does not lock by itself and is called from setters
   * that already hold lock.
   */
  public final void saveToFile() {
    MethodTracer.i(68344);
    // Skips writing when there is no path, no document or an empty document.
    if (configPath == null || configPath.isEmpty() || jsonConfig == null || jsonConfig.length() <= 0) {
      MethodTracer.o(68344);
      return;
    }

    try {
      // Stamps the same configName and version that loadFromFile checks, so a saved file can be
      // loaded back.
      jsonConfig.put("configName", "doremeLocalConfig");
      jsonConfig.put("version", "1.0");
    } catch (JSONException e) {
      AudioLogger.logError("LiveLocalConfigs", "updateToFile JSONException:" + e);
      MethodTracer.o(68344);
      return;
    }

    FileWriter writer = null;
    try {
      writer = new FileWriter(configPath);
      writer.write(jsonConfig.toString());
      writer.close();
    } catch (IOException e) {
      // A write failure is only logged, and the in-memory change is kept even though the file no
      // longer matches it.
      AudioLogger.logError("LiveLocalConfigs", "write config file failed:" + e);
    }
    MethodTracer.o(68344);
  }
}
