package base.model

import com.dorvinia.lizhi.miletro.base.IBaseModel

/**
 * The model argument is not declared as val, so subclasses cannot read it as a property.
 */
abstract class BaseModelPresenter(model: IBaseModel)
