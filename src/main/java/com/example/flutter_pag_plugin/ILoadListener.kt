package com.example.flutter_pag_plugin

/**
 * Reports the start and end of a PAGView file load; loadComplete may carry a null buffer.
 */
interface ILoadListener {
    /**
     * 加载开始：目前PAGView文件读取存在两种方式（1、文件名称 2、byte[]）
     * @param name 文件名称
     * @param type 类型
     */
    fun loadStart(name: String, type: Int)

    /**
     * 加载完成：目前PAGView文件读取存在两种方式（1、文件名称 2、byte[]）
     * @param name 文件名称
     * @param fileBuffer 内存字节码数组
     * @param size 结果字节总大小
     * @param path 文件地址
     * @param type 类型
     */
    fun loadComplete(name: String, fileBuffer: ByteArray?, size: Long, path: String, type: Int)
}
