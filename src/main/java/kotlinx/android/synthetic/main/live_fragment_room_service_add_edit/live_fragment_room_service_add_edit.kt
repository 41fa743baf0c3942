// Stand-in for the synthetic view properties that Kotlin Android Extensions (gone from Kotlin 2)
// made for layout live_fragment_room_service_add_edit: the views that RoomServiceAddOrEditFragment.kt uses, each found by its id.
// The ids tvAddServiceButton, tvAddServiceNum, tvAddServicePrice, tvAddServiceType, tvAddServiceUnit, tvDelServiceButton are not in the app's R yet: those views are looked up by id name.
package kotlinx.android.synthetic.main.live_fragment_room_service_add_edit

import androidx.fragment.app.Fragment
import com.dorvinia.cylavik.R
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.view.RoomServiceInputView

val Fragment.tvAddServiceButton: ShapeTvTextView
    get() = requireView().let { it.findViewById<ShapeTvTextView>(it.resources.getIdentifier("tvAddServiceButton", "id", it.context.packageName)) }!!

val Fragment.tvAddServiceNum: RoomServiceInputView
    get() = requireView().let { it.findViewById<RoomServiceInputView>(it.resources.getIdentifier("tvAddServiceNum", "id", it.context.packageName)) }!!

val Fragment.tvAddServicePrice: RoomServiceInputView
    get() = requireView().let { it.findViewById<RoomServiceInputView>(it.resources.getIdentifier("tvAddServicePrice", "id", it.context.packageName)) }!!

val Fragment.tvAddServiceType: RoomServiceInputView
    get() = requireView().let { it.findViewById<RoomServiceInputView>(it.resources.getIdentifier("tvAddServiceType", "id", it.context.packageName)) }!!

val Fragment.tvAddServiceUnit: RoomServiceInputView
    get() = requireView().let { it.findViewById<RoomServiceInputView>(it.resources.getIdentifier("tvAddServiceUnit", "id", it.context.packageName)) }!!

val Fragment.tvDelServiceButton: ShapeTvTextView
    get() = requireView().let { it.findViewById<ShapeTvTextView>(it.resources.getIdentifier("tvDelServiceButton", "id", it.context.packageName)) }!!
