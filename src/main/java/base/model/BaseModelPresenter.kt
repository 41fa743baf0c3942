/*
 * Declares an abstract base class whose constructor takes an IBaseModel and has no body.
 */
package base.model

import com.zentezo.hy.basic.mvp.model.IBaseModel

abstract class BaseModelPresenter(model: IBaseModel)
