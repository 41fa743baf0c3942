package com.zentezo.component.cashier

import com.zentezo.component.basetool.env.Component
import com.zentezo.component.cashier.interfaces.PayMethod
import com.zentezo.component.cashier.utils.InjectUtils
import com.zentezo.component.cashier.utils.logI

import java.util.HashMap

object PaymentProxyProvider {

  /**
   * 保存已加载的支付代理类
   */
  private val loadedProxyMap = HashMap<String, PayMethod>()

  /**
   * An unknown name throws, which stops loadProxy before it reaches the remaining sub-components.
   */
  private fun getInjectClassRefByName(componentName: String) =
    when (componentName) {
      "wechat" -> {
        "com.zentezo.component.cashier.wechat.inject.WechatInjector"
      }
      "google" -> {
        "com.zentezo.component.cashier.google.inject.GoogleInjector"
      }
      "alipay" -> {
        "com.zentezo.component.cashier.alipay.inject.AlipayInjector"
      }
      else -> throw IllegalArgumentException("不支持的支付方式 $componentName")
    }

  private fun parseSubComponent(component: Component) {
    val subClassRef = getInjectClassRefByName(component.name)
    // The injector is looked up by class name, so only the payment modules actually bundled can be
    // loaded.
    InjectUtils.invokeStaticMethod(subClassRef, "inject")
  }

  /**
   * 添加一个代理类
   */
  fun addProxy(payMethod: PayMethod) {
    // A second proxy with the same payMethodName replaces the first.
    loadedProxyMap[payMethod.payMethodName] = payMethod
    logI("成功添加支付方式代理类：${payMethod.payMethodName}")
  }

  fun clear() {
    // Each proxy is cleared but stays in the map, so getProxy still returns it.
    loadedProxyMap.forEach {
      it.value.clear()
    }
  }

  /**
   * 返回一个代理类
   */
  fun getProxy(methodName: String): PayMethod? = loadedProxyMap[methodName]

  fun listProxyName() = loadedProxyMap.keys.toList()

  /**
   * 根据组件列表所需的方法，根据方法生成其实现类给
   */
  fun loadProxy(component: Component) {
    // 获取子组件 根据名称获取其实现类 然后再去初始化
    component.subComponent?.let { subComponents ->
      for (subComponent in subComponents) {
        // Null sub-component entries are skipped.
        subComponent?.let { parseSubComponent(it) }
      }
    }
  }
}
