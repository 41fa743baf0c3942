package com.zentezo.heiye.hyflutter.service.gray

/**
 * The gray-release service of the Flutter container, as HYFlutterIServiceContract hands it out.
 */
interface HYFlutterIGrayServiceContract
