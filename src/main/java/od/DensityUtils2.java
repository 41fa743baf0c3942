package od;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class DensityUtils2 {
    public static int dpToPx(Context context, float dp) {
        MethodTracer.i(50063);
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, giving 28 px.
        int pxValue = (int) ((dp * density) + 0.5f);
        MethodTracer.o(50063);
        return pxValue;
    }

    public static int pxToDp(Context context, float px) {

        MethodTracer.i(50062);
        float density = context.getResources().getDisplayMetrics().density;
        int dpValue = (int) ((px / density) + 0.5f);
        MethodTracer.o(50062);
        return dpValue;

    }
}
