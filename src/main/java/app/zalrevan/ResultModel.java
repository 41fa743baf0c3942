/*
 * Code and message pair whose toString renders as SudResultModel{code=..., msg='...'}, with a null
 * msg printed as null.
 */
package app.zalrevan;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import picasso.StringBuilderUtils;

public class ResultModel {
    public int code;
    public String msg;

    @Override
    public String toString() {
        MethodTracer.i(66440);
        StringBuilder sb = StringBuilderUtils.newBuilder("SudResultModel{code=");
        sb.append(this.code);
        sb.append(", msg='");
        sb.append(this.msg);
        // msg is wrapped in single quotes; quotes inside it are not escaped.
        sb.append('\'');
        sb.append('}');
        String result = sb.toString();
        MethodTracer.o(66440);
        return result;
    }
}
