package ui.util;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.common.AppContextHolder;
import od.DensityUtils2;

/**
 * A set of eight sizes stored in px. A value of -1 means unset, which is what the no-argument
 * constructor leaves in every field.
 */
public class DimenSet {
    public int dimenA = -1;
    public int dimenB = -1;
    public int dimenC = -1;
    public int dimenD = -1;
    public int dimenE = -1;
    public int dimenF = -1;
    public int dimenG = -1;
    public int dimenH = -1;

    public DimenSet (){
    }

    /**
     * Every argument is in dp and is converted to px here. For example, at density 2.0, 16 dp is
     * stored as 32 px.
     */
    public DimenSet(int dimenA, int dimenB, int dimenC, int dimenD, int dimenE, int dimenF, int dimenG, int dimenH) {
        this.dimenA = DensityUtils2.dpToPx(AppContextHolder.getContext(), dimenA);
        this.dimenB = DensityUtils2.dpToPx(AppContextHolder.getContext(), dimenB);
        this.dimenC = DensityUtils2.dpToPx(AppContextHolder.getContext(), dimenC);
        this.dimenD = DensityUtils2.dpToPx(AppContextHolder.getContext(), dimenD);
        this.dimenE = DensityUtils2.dpToPx(AppContextHolder.getContext(), dimenE);
        this.dimenF = DensityUtils2.dpToPx(AppContextHolder.getContext(), dimenF);
        this.dimenG = DensityUtils2.dpToPx(AppContextHolder.getContext(), dimenG);
        this.dimenH = DensityUtils2.dpToPx(AppContextHolder.getContext(), dimenH);
    }

    /**
     * All getters return the already converted px value, or -1 if the field was never set.
     */
    public int getDimenH() {
        return dimenH;
    }

    public int getDimenE() {
        return dimenE;
    }

    public int getDimenG() {
        return dimenG;
    }

    public int getDimenF() {
        return dimenF;
    }

    public int getDimenD() {
        return dimenD;
    }

    public int getDimenA() {
        return dimenA;
    }

    public int getDimenC() {
        return dimenC;
    }

    public int getDimenB() {
        return dimenB;
    }

    /**
     * Setters take dp, store px and return this for chaining. A, B, D and F have these setters,
     * H is set through setPaddingTop, and the others through the constructor or directly.
     */
    public DimenSet setDimenA(int value) {
        MethodTracer.i(51497);
        dimenA = DensityUtils2.dpToPx(AppContextHolder.getContext(), value);
        MethodTracer.o(51497);
        return this;
    }

    public DimenSet setDimenB(int value) {
        MethodTracer.i(51498);
        dimenB = DensityUtils2.dpToPx(AppContextHolder.getContext(), value);
        MethodTracer.o(51498);
        return this;
    }

    public DimenSet setDimenD(int value) {
        MethodTracer.i(51500);
        dimenD = DensityUtils2.dpToPx(AppContextHolder.getContext(), value);
        MethodTracer.o(51500);
        return this;
    }

    public DimenSet setDimenF(int value) {
        MethodTracer.i(51502);
        dimenF = DensityUtils2.dpToPx(AppContextHolder.getContext(), value);
        MethodTracer.o(51502);
        return this;
    }

    /**
     * Named forms, as the list providers apply the set: padding left/top/right/bottom are F/H/G/E,
     * the top margin is D and the bottom margin is A. Getters return px; setters take dp.
     */
    public int getPaddingLeft() {
        return getDimenF();
    }

    public int getPaddingTop() {
        return getDimenH();
    }

    public int getPaddingRight() {
        return getDimenG();
    }

    public int getPaddingBottom() {
        return getDimenE();
    }

    public int getMarginTop() {
        return getDimenD();
    }

    public int getMarginBottom() {
        return getDimenA();
    }

    /**
     * The left and right margins are the two letters the providers leave: B and C.
     */
    public int getMarginLeft() {
        return getDimenB();
    }

    public int getMarginRight() {
        return getDimenC();
    }

    public DimenSet setPaddingLeft(int value) {
        return setDimenF(value);
    }

    public DimenSet setPaddingTop(int value) {
        dimenH = DensityUtils2.dpToPx(AppContextHolder.getContext(), value);
        return this;
    }

    public DimenSet setMarginTop(int value) {
        return setDimenD(value);
    }

    public DimenSet setMarginBottom(int value) {
        return setDimenA(value);
    }

    /** The same margin (dp) on all four sides. */
    public DimenSet setMargin(int value) {
        setMarginTop(value);
        setMarginBottom(value);
        setDimenB(value);
        dimenC = DensityUtils2.dpToPx(AppContextHolder.getContext(), value);
        return this;
    }
}
