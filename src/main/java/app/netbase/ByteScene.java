/*
 * Network scene whose response arrives as raw bytes and is handed to a parser that the subclass
 * supplies.
 */
package app.netbase;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import response.ResponseBody2;

public abstract class ByteScene extends NetScene {
    public boolean responded;

    public abstract ResponseBody2 getParser();

    public ByteScene(BaseReqResp request) {
        setRequest(request);
    }

    public boolean isResponded() {
        return this.responded;
    }

    /**
     * responded is set before parsing, so it stays true even if the parser throws.
     */
    public void handleBytes(byte[] body) {
        MethodTracer.i(73342);
        this.responded = true;
        getParser().parse(body);
        MethodTracer.o(73342);
    }
}
