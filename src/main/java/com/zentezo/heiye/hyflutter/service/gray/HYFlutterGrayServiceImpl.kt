package com.zentezo.heiye.hyflutter.service.gray

/**
 * The gray-release service HYFlutterServiceManager builds.
 */
class HYFlutterGrayServiceImpl : HYFlutterIGrayServiceContract
