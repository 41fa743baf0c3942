/*
 * Parses an SVG-style path string into an Android Path once and caches the result. parseInto
 * splits the text on command letters and keeps each letter as its own token. Each letter becomes
 * the current command, and each run of numbers between letters is applied with that command.
 * applyCommand reads up to six numbers by position, makes the matching Path call, and tracks the
 * current point and subpath start so H, V and Z know where the pen is. This state lives on the
 * instance and is never reset, so later calls just copy the cached Path.
 */
package svga.model

import android.graphics.Path

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.opensource.svgaplayer.entities.VALID_METHODS

import app.util4.FloatTriple

import java.util.StringTokenizer

/**
 * 构建SVGA的单条Path。
 */
internal class PathParser(originValue: String) {

    /**
     * 将逗号处理为空格
     */
    private val pathData: String = if (originValue.contains(",")) {
        // Commas become spaces so parameter runs can be split on spaces alone; for example "10,20"
        // becomes "10 20".
        originValue.replace(",", " ")
    } else {
        originValue
    }

    /**
     * 缓存解析后的 Path
     */
    private var cachedPath: Path? = null

    /**
     * 当前点与当前子路径起点
     */
    private var currentPoint = FloatTriple(0f, 0f, 0f)
    /**
     * Start of the current subpath, set by M or m; Z and z move the tracked point back here.
     */
    private var subpathStart = FloatTriple(0f, 0f, 0f)

    /**
     * 解析SVG path格式的字符串到Path中
     */
    fun parseInto(toPath: Path) {
        MethodTracer.i(93705)
        // Once a parse has finished, the cached Path is copied into the target and the string is
        // not tokenized again.
        cachedPath?.let {
            toPath.set(it)
            MethodTracer.o(93705)
            return
        }

        val commandData = Path()
        // Every command letter is a delimiter returned as its own token, so "M10 20L30 40" yields
        // M, "10 20", L and "30 40".
        val paramsTokenizer = StringTokenizer(pathData, "MLHVCSQRAZmlhvcsqraz", true)
        var lastCommand = ""

        while (paramsTokenizer.hasMoreTokens()) {
            val command = paramsTokenizer.nextToken()

            if (command.isEmpty()) {
                continue
            }

            // Recognized letters only set the command for the next number run; Z and z take no
            // numbers, so they are applied at once with an empty tokenizer.
            if (VALID_METHODS.contains(command)) {
                if (command == "Z" || command == "z") {
                    val st = StringTokenizer("", "")
                    // 根据Command返回Path
                    this.applyCommand(commandData, command, st)
                }
                lastCommand = command
                continue
            }
            // 下一个节点
            val parameterTokenizer = StringTokenizer(command, " ")

            // 根据Command返回Path
            this.applyCommand(commandData, lastCommand, parameterTokenizer)
        }
        // The built Path is kept as the cache, and the target receives a copy through set.
        cachedPath = commandData
        toPath.set(commandData)
        MethodTracer.o(93705)
    }

    private fun applyCommand(path: Path, command: String, parameterTokenizer: StringTokenizer) {
        MethodTracer.i(93706)
        // Numbers fill x0 to y2 in order, missing ones stay 0, and a seventh or later number is
        // counted but not stored.
        var i = 0
        var x0 = 0f
        var y0 = 0f
        var x1 = 0f
        var y1 = 0f
        var x2 = 0f
        var y2 = 0f
        //有可能不能用的时候抛个异常出来捕获一下
        try {
            while (parameterTokenizer.hasMoreTokens()) {
                val numbersPara = parameterTokenizer.nextToken()
                if (numbersPara.isEmpty()) continue

                if (i == 0) x0 = numbersPara.toFloat()
                if (i == 1) y0 = numbersPara.toFloat()
                if (i == 2) x1 = numbersPara.toFloat()
                if (i == 3) y1 = numbersPara.toFloat()
                if (i == 4) x2 = numbersPara.toFloat()
                if (i == 5) y2 = numbersPara.toFloat()
                i++
            }
        } catch (e: Exception) {
            MethodTracer.o(93706)
            return
        }

        /*M = moveto (x y)+ */
        if (command == "M") {
            path.moveTo(x0, y0)
            currentPoint = FloatTriple(x0, y0, 0f)
            subpathStart = currentPoint
        } else if (command == "m") {
            path.rMoveTo(x0, y0)
            // Relative moves add to the tracked point: from (10,10), "m 5 5" gives (15,15), which
            // also becomes the subpath start.
            currentPoint = FloatTriple(currentPoint.x + x0, currentPoint.y + y0, 0f)
            subpathStart = currentPoint
        }

        /*L = lineto (x y)+ */
        if (command == "L") {
            path.lineTo(x0, y0)
            currentPoint = FloatTriple(x0, y0, 0f)
        } else if (command == "l") {
            path.rLineTo(x0, y0)
            currentPoint = FloatTriple(currentPoint.x + x0, currentPoint.y + y0, 0f)
        }
        /*C = curveto (x1 y1 x2 y2 x y)+ */
        if (command == "C") {
            path.cubicTo(x0, y0, x1, y1, x2, y2)
            // A cubic ends at the third pair (x2, y2), and a quadratic at its second pair (x1,
            // y1), so those update the tracked point.
            currentPoint = FloatTriple(x2, y2, 0f)
        } else if (command == "c") {
            path.rCubicTo(x0, y0, x1, y1, x2, y2)
            currentPoint = FloatTriple(currentPoint.x + x2, currentPoint.y + y2, 0f)
        }
        /*Q = quadratic Bezier curveto (x1 y1 x y)+ */
        if (command == "Q") {
            path.quadTo(x0, y0, x1, y1)
            currentPoint = FloatTriple(x1, y1, 0f)
        } else if (command == "q") {
            path.rQuadTo(x0, y0, x1, y1)
            currentPoint = FloatTriple(currentPoint.x + x1, currentPoint.y + y1, 0f)
        }
        /*H = horizontal lineto x+ */
        if (command == "H") {
            // H keeps the tracked y, so H 50 from (10,20) draws to (50,20).
            path.lineTo(x0, currentPoint.y)
            currentPoint = FloatTriple(x0, currentPoint.y, 0f)
        } else if (command == "h") {
            path.rLineTo(x0, 0f)
            currentPoint = FloatTriple(currentPoint.x + x0, currentPoint.y, 0f)
        }
        /*V = vertical lineto y+ */
        if (command == "V") {
            // V takes its single number from the first slot, x0, and uses it as the target y.
            path.lineTo(currentPoint.x, x0)
            currentPoint = FloatTriple(currentPoint.x, x0, 0f)
        } else if (command == "v") {
            path.rLineTo(0f, x0)
            currentPoint = FloatTriple(currentPoint.x, currentPoint.y + x0, 0f)
        }
        /*Z or z = closepath */
        if (command == "Z") {
            // Closing returns the tracked point to the subpath start, so relative commands after Z
            // continue from there.
            path.close()
            currentPoint = subpathStart
        } else if (command == "z") {
            path.close()
            currentPoint = subpathStart
        }
        MethodTracer.o(93706)
    }
}
