package com.dorvinia.cylavik.dore.utilities;

import h.w.e.r.j.a.c;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class CommandUtil{

    private CommandUtil(){

    }

    public static final CommandUtil getSingleInstance(){
        c.d(30646);
        CommandUtil singleInstance = SingletonHolder.INSTANCE;
        c.e(30646);
        return singleInstance;
    }

    public static class SingletonHolder{
        public final static CommandUtil INSTANCE = new CommandUtil();
    }

    /**
     * A null stream gives an empty string.
     */
    public static String getStrFromBufferInputSteam(BufferedInputStream bufferedInputStream){
        c.d(30654);
        if(null == bufferedInputStream){
            c.e(30654);
            return "";
        }
        int bufferSize = 512;
        byte[] buffer = new byte[bufferSize];
        StringBuilder result = new StringBuilder();
        try {
            int readCount;
            // 读到不足一个缓冲区时结束
            do {
                // Stops at the first read shorter than 512 bytes, including -1 at end of stream;
                // 1200 bytes arriving as 512, 512 and 176 take three reads.
                readCount = bufferedInputStream.read(buffer);
                if (readCount > 0) {
                    result.append(new String(buffer, 0, readCount));
                }
            } while (readCount >= bufferSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strFromBufferInputSteam = result.toString();
        c.e(30654);
        return strFromBufferInputSteam;
    }

    public boolean checkEmulator(){
        c.d(30649);
        // An empty baseband version is taken to mean an emulator.
        boolean empty = getProperty("gsm.version.baseband").isEmpty();
        c.e(30649);
        return empty;
    }

    public String exec(String command){
        c.d(30651);
        BufferedInputStream bufferedInputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        Process process = null;
        try {
            //执行命令
            process = Runtime.getRuntime().exec("sh");
            bufferedOutputStream = new BufferedOutputStream(process.getOutputStream());
            bufferedInputStream = new BufferedInputStream(process.getInputStream());
            bufferedOutputStream.write(command.getBytes());
            bufferedOutputStream.write('\n');
            bufferedOutputStream.flush();
            // Closing stdin gives sh end of input, so it exits and waitFor can return.
            bufferedOutputStream.close();
            process.waitFor();
            // Output is read only after the shell has exited.
            String strFromBufferInputSteam = getStrFromBufferInputSteam(bufferedInputStream);
            return strFromBufferInputSteam;
        }catch(Exception ignored){

        }finally {
            if(null != bufferedOutputStream){
                try {
                    bufferedOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(null != bufferedInputStream){
                try {
                    bufferedInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(null != process){
                process.destroy();
            }
            c.e(30651);
        }
        // Reached only when starting the shell, writing or reading threw; the caller then gets
        // null.
        return null;
    }

    public String getProperty(String pProperty){
        c.d(30648);
        String property = null;
        try{
            // android.os.SystemProperties is hidden API, so it is reached by reflection; any
            // failure gives null.
            Class<?> clsSysProp = Class.forName("android.os.SystemProperties");
            Method methodGet = clsSysProp.getMethod("get", String.class);
            Object propValue = methodGet.invoke(null, pProperty);
            if(propValue!=null){
                property =(String) propValue;
            }
        }catch(Exception ignored){
            property = null;
        }catch(Throwable ignored){
        }finally {
            c.e(30648);
            // Returning from finally discards any Throwable, so this method never throws.
            return property;
        }
    }

}
