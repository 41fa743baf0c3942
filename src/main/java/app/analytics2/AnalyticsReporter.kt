/*
 * Builds analytics events as fixed event names with string-keyed property maps and hands each one
 * to quickCobub, usually with policyMode taken from encryptType. The short wrappers
 * (trackClickBasic, trackClickWithPosition, trackViewScreenBasic) only forward to the full
 * trackAppClick and trackAppViewScreen, which fill every property left out by the caller with an
 * empty string. Several event names are shared by methods that send different key sets, so one
 * event can arrive with different properties depending on which method built it.
 */
package app.analytics2

import com.zentezo.hy.basic.ext.quickCobub

// 基础打点上报
object AnalyticsReporter {

	@JvmStatic
	fun trackClickBasic(
		elementName: String?, title: String?, pageType: String?, pageBusinessType: String?,
		pageBusinessId: String?
	) {
		trackAppClick(
			elementName,
			title,
			pageType,
			pageBusinessType,
			pageBusinessId
		)	
		
	}
	/**
	 * Forwards ten values by position, so their order must match trackAppClick's first ten
	 * parameters; the last four are named. Only exclusiveId and encryptType fall back to defaults,
	 * so policyMode is always 0 on this path.
	 */
	@JvmStatic
	fun trackClickWithPosition(
		elementName: String?, title: String?, pageType: String?, pageBusinessType: String?,
		pageBusinessId: String?, menu: String?, elementBusinessContent: String?,
		elementBusinessType: String?, elementBusinessId: String?, toUserId: String?, businessNum: String?,
		position: String, occasionType: String?, source: String?
	) {
		trackAppClick(
			elementName,
			title,
			pageType,
			pageBusinessType,
			pageBusinessId,
			menu,
			elementBusinessContent,
			elementBusinessType,
			elementBusinessId,
			toUserId,
			businessNum = businessNum,
			position = position,
			occasionType = occasionType,
			source = source
		)
	}

	/**
	 * Null arguments are passed through as null map values; the empty-string defaults apply only
	 * when an argument is left out. Unlike the others, position is non-null here.
	 */
	@JvmStatic
	fun trackAppClick(
		elementName: String? = "",
		title: String? = "",
		pageType: String? = "",
		pageBusinessType: String? = "",
		pageBusinessId: String? = "",
		menu: String? = "",
		elementBusinessContent: String? = "",
		elementBusinessType: String? = "",
		elementBusinessId: String? = "",
		toUserId: String? = "",
		businessNum: String? = "",
		position: String = "",
		occasionType: String? = "",
		source: String? = "",
		exclusiveId: String? = "",
		encryptType: Int = 0,
	) {
		// The \$ escape makes the id $AppClick and the keys $element_name and $title start with a
		// literal dollar sign, while the remaining keys are snake_case except toUserId.
		quickCobub(
			id = "\$AppClick",
			map = mapOf(
				"\$element_name" to elementName,
				"\$title" to title,
				"page_type" to pageType,
				"page_business_type" to pageBusinessType,
				"page_business_id" to pageBusinessId,
				"menu" to menu,
				"element_business_content" to elementBusinessContent,
				"element_business_type" to elementBusinessType,
				"element_business_id" to elementBusinessId,
				"toUserId" to toUserId,
				"business_num" to businessNum,
				"position" to position,
				"source" to source,
				"occasion_type" to occasionType,
				"exclusive_id" to exclusiveId
			),
			policyMode = encryptType
		)
	}

	/**
	 * Has no page_business_id or anchor_id key, unlike trackContentExposure; encryptType is
	 * forwarded as policyMode.
	 */
	@JvmStatic
	fun trackContentClick(
		title: String? = "",
		pageType: String? = "",
		pageBusinessType: String? = "",
		liveId: String? = "",
		menu: String? = "",
		elementName: String? = "",
		position: String? = "",
		contentType: String? = "",
		encryptType: Int = 0,
		roomState: String? = "",
		rocketState: String? = "",
		roomLevel: String? = "",
		reportJson: String? = "",
		roomFrame: String? = "",
		quickState: String? = "",
		newRoomState: String? = "",
	){
		quickCobub("ContentClick", mapOf(
			"\$title" to title,
			"page_type" to pageType,
			"page_business_type" to pageBusinessType,
			"live_id" to liveId,
			"menu" to menu,
			"\$element_name" to elementName,
			"position" to position,
			"content_type" to contentType,
			"room_state" to roomState,
			"rocket_state" to rocketState,
			"room_level" to roomLevel,
			"report_json" to reportJson,
			"room_frame" to roomFrame,
			"quick_state" to quickState,
			"new_room_state" to newRoomState
		), policyMode = encryptType)
	}
	fun trackContentExposure(
		title: String? = "",
		pageType: String? = "",
		pageBusinessType: String? = "",
		pageBusinessId: String? = "",
		liveId: String? = "",
		anchorId: String? = "",
		elementName: String? = "",
		position: String? = "",
		menu: String? = "",
		contentType: String? = "",
		reportJson: String? = "",
		roomState: String? = "",
		rocketState: String? = "",
		roomLevel: String? = "",
		roomFrame: String? = "",
		quickState: String? = "",
		newRoomState: String? = "",
	){
		// Carries the same room keys as trackContentClick plus page_business_id and anchor_id,
		// which only this exposure event sends.
		quickCobub("ContentExposure",
			mapOf(
				"\$title" to title,
				"page_type" to pageType,
				"page_business_type" to pageBusinessType,
				"page_business_id" to pageBusinessId,
				"\$element_name" to elementName,
				"position" to position ,
				"live_id" to liveId ,
				"anchor_id" to anchorId ,
				"menu" to menu ,
				"content_type" to contentType,
				"report_json" to reportJson,
				"room_state" to roomState,
				"rocket_state" to rocketState,
				"room_level" to roomLevel,
				"room_frame" to roomFrame,
				"quick_state" to quickState,
				"new_room_state" to newRoomState,
				)
		)
	}
	fun trackElementExposure(
		elementName: String? = "",
		title: String? = "",
		pageType: String? = "",
		pageBusinessType: String? = "",
		pageBusinessId: String? = "",
		menu: String? = "",
		elementBusinessContent: String? = "",
		elementBusinessType: String? = "",
		elementBusinessId: String? = "",
		toUserId: String? = "",
		position: String? = "",
		occasionType: String? = "",
		source: String? = "",
		exclusiveId: String? = "",
		encryptType: Int = 0
	){
		quickCobub("ElementExposure", 
			mapOf(
				"\$element_name" to elementName,
				"\$title" to title,
				"page_type" to pageType,
				"page_business_type" to pageBusinessType,
				"page_business_id" to pageBusinessId,
				"menu" to menu,
				"element_business_content" to elementBusinessContent,
				"element_business_type" to elementBusinessType,
				"element_business_id" to elementBusinessId,
				"toUserId" to toUserId,
				"position" to position,
				"source" to source,
				"exclusive_id" to exclusiveId,
				"occasion_type" to occasionType
			),
			policyMode = encryptType
		)
	}
	
	/**
	 * Leaves exclusiveId and pageContent at their defaults, so those two keys are always sent
	 * empty from here; encryptType is required rather than defaulted.
	 */
	@JvmStatic
	fun trackViewScreenBasic(
		url: String?,
		title: String?,
		pageType: String?,
		pageBusinessType: String?,
		pageBusinessId: String?,
		pageStatus: String?,
		liveType: String?,
		source: String?,
		encryptType: Int
	){
		trackAppViewScreen(
			url = url,
			title = title,
			pageType = pageType,
			pageBusinessType = pageBusinessType,
			pageBusinessId = pageBusinessId,
			pageStatus = pageStatus,
			liveType = liveType,
			source = source,
			encryptType = encryptType
			)
	}

	/**
	 * Shares the $AppViewScreen id with trackViewScreenExtended but sends a different key set;
	 * liveType is keyed in camelCase, not snake_case like its neighbours.
	 */
	@JvmStatic
	fun trackAppViewScreen(
		url: String? = "",
		title: String? = "",
		pageType: String? = "",
		pageBusinessType: String? = "",
		pageBusinessId: String? = "",
		pageStatus: String? = "",
		liveType: String? = "",
		source: String? = "",
		encryptType: Int = 0,
		exclusiveId: String? = "",
		pageContent: String? = ""
	){
		quickCobub("\$AppViewScreen", 
			mapOf(
				"url" to url,
				"\$title" to title,
				"page_type" to pageType,
				"page_business_type" to pageBusinessType,
				"page_business_id" to pageBusinessId,
				"liveType" to liveType,
				"source" to source,
				"page_status" to pageStatus,
				"exclusive_id" to exclusiveId,
				"page_content" to pageContent,
			),
			policyMode = encryptType
		)
	}

	fun trackResultBack(
		resultType: String? = "",
		elementBusinessType: String? = "",
		businessType:String? = "",
		pageBusinessType: String? = "",
		pageBusinessId: String? = "",
		elementBusinessId: String? = "",
		toUserId: String? = "",
		isSuccess: String? = "",
		elementBusinessContent: String? = "",
		businessNum: String? = "",
		occasionType: String? = "",
		encryptType: Int = 0,
		exclusiveId: String? = "",
		source: String? = "",
		failReason: String? = ""
		
	){
		quickCobub("ResultBack", 
			mapOf(
				"result_type" to resultType,
				"page_business_type" to pageBusinessType,
				"page_business_id" to pageBusinessId,
				"business_type" to businessType,
				"element_business_type" to elementBusinessType,
				"element_business_id" to elementBusinessId,
				"toUserId" to toUserId,
				"is_success" to isSuccess,
				"element_business_content" to elementBusinessContent,
				"business_num" to businessNum,
				"occasion_type" to occasionType,
				"exclusive_id" to exclusiveId,
				"source" to source,
				"fail_reason" to failReason
			),
			policyMode = encryptType
		)
	}

	/**
	 * Differs from trackAppViewScreen by the event id ViewScreen, which has no dollar sign, and a
	 * smaller key set that includes toUserId.
	 */
	@JvmStatic
	fun trackViewScreen(
		title: String? = "",
		pageType: String? = "",
		pageBusinessType: String? = "",
		pageBusinessId: String? = "",
		toUserId: String? = "",
		source: String? = "",
		encryptType: Int = 0
	){
		quickCobub("ViewScreen", mapOf(
			"\$title" to title,
			"page_type" to pageType,
			"page_business_type" to pageBusinessType,
			"page_business_id" to pageBusinessId,
			"source" to source,
			"toUserId" to toUserId,
		), policyMode = encryptType)
	}

	/**
	 * The follow page's view report: the $AppViewScreen event with its deep link, screen, page
	 * name and custom type.
	 */
	@JvmStatic
	fun trackViewScreenExtended(
		deepLink: String? = "",
		screenName: String? = "",
		pageName: String? = "",
		customType: Int = 0
	) {
		// No policyMode is passed, so quickCobub's default applies; customType is turned into a
		// string, e.g. 0 becomes "0".
		quickCobub("\$AppViewScreen", mapOf(
			"url" to deepLink,
			"\$title" to screenName,
			"page_name" to pageName,
			"custom_type" to customType.toString()
		))
	}

	/**
	 * A click on a user's element, reported as $AppClick with two custom values.
	 */
	@JvmStatic
	fun trackClickWithUser(
		elementContent: String? = "",
		tabName: String? = "",
		customType1: String? = "",
		customType2: String? = ""
	) {
		// Also sent without policyMode, and with none of the page keys that trackAppClick puts on
		// the same $AppClick event, only these four.
		quickCobub("\$AppClick", mapOf(
			"element_business_content" to elementContent,
			"tab_name" to tabName,
			"custom_type1" to customType1,
			"custom_type2" to customType2
		))
	}

	/**
	 * A click on a followed user's card, reported as $AppClick with the card's position and
	 * service fields.
	 */
	@JvmStatic
	fun trackFollowClick(
		positionBigSectionName: String? = "",
		positionName: String? = "",
		positionSectionName: String? = "",
		serviceCode: String? = "",
		serviceId: String? = "",
		jmInfo: String? = "",
		cardIdInfo: String? = "",
		positionNumber: String? = "",
		cardNameInfo: String? = "",
		buttonNameInfo: String? = "",
		extraInfo: String? = ""
	) {
		// All eleven values go into the map unchanged, nulls included, and no policyMode is
		// passed.
		quickCobub("\$AppClick", mapOf(
			"position_big_section_name" to positionBigSectionName,
			"position_name" to positionName,
			"position_section_name" to positionSectionName,
			"service_code" to serviceCode,
			"service_id" to serviceId,
			"jm_info" to jmInfo,
			"card_id_info" to cardIdInfo,
			"position_number" to positionNumber,
			"card_name_info" to cardNameInfo,
			"button_name_info" to buttonNameInfo,
			"extra_info" to extraInfo
		))
	}
}
