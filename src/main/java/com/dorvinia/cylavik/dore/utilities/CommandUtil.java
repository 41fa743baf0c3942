/*
 * Groups shell and system-property helpers behind a lazily created singleton. exec runs a command
 * through sh and returns its standard output as text, or null when anything fails. getProperty
 * reads android.os.SystemProperties by reflection and returns null on failure. checkEmulator
 * reports true when the baseband version property is empty.
 */
package com.dorvinia.cylavik.dore.utilities;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class CommandUtil{

    private CommandUtil(){

    }

    /**
     * The holder class is initialized only on first access, and JVM class initialization creates
     * INSTANCE exactly once even when several threads call this.
     */
    public static final CommandUtil getSingleInstance(){
        MethodTracer.i(30646);
        CommandUtil singleInstance = SingletonHolder.INSTANCE;
        MethodTracer.o(30646);
        return singleInstance;
    }

    public static class SingletonHolder{
        public final static CommandUtil INSTANCE = new CommandUtil();
    }

    /**
     * Returns "" for a null stream; otherwise it decodes each chunk with the default charset and
     * appends it.
     */
    public static String getStrFromBufferInputSteam(BufferedInputStream bufferedInputStream){
        MethodTracer.i(30654);
        if(null == bufferedInputStream){
            MethodTracer.o(30654);
            return "";
        }
        // Reading stops after the first read that returns fewer than 512 bytes; for example, 700
        // bytes of output arrive as 512 and then 188, while exactly 512 bytes needs a second read
        // that returns -1.
        int bufferSize = 512;
        byte[] buffer = new byte[bufferSize];
        StringBuilder result = new StringBuilder();
        try {
            int readCount;
            // 读到不足一个缓冲区时结束
            do {
                readCount = bufferedInputStream.read(buffer);
                if (readCount > 0) {
                    result.append(new String(buffer, 0, readCount));
                }
            } while (readCount >= bufferSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String strFromBufferInputSteam = result.toString();
        MethodTracer.o(30654);
        return strFromBufferInputSteam;
    }

    public boolean checkEmulator(){
        MethodTracer.i(30649);
        boolean empty = getProperty("gsm.version.baseband").isEmpty();
        MethodTracer.o(30649);
        return empty;
    }

    public String exec(String command){
        MethodTracer.i(30651);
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
            // Closing the shell's input sends end-of-input, so sh exits after running the one
            // command and waitFor can return.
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
            MethodTracer.o(30651);
        }
        // Reached only when an exception was caught, so any failure yields null rather than
        // partial output.
        return null;
    }

    public String getProperty(String pProperty){
        MethodTracer.i(30648);
        String property = null;
        try{
            // SystemProperties is not part of the public SDK, so its static get(String) is found
            // and invoked by reflection.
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
            MethodTracer.o(30648);
            // Returning from finally gives null when lookup or invocation fails or the value is
            // null, and it also swallows any Throwable.
            return property;
        }
    }

}
