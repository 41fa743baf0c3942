/*
 * Mutable user summary whose equals and hashCode both use all five fields, so equal users always
 * hash alike.
 */
package com.zentezo.hy.ai.bean

class AiSimpleUser {

    var userId: Long = 0
    var name: String? = null
    var potrait: String? = null
    var gender = 0
    var age = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison, so an instance of any subclass never equals an AiSimpleUser.
        if (other?.javaClass != AiSimpleUser::class.java) return false
        val user = other as AiSimpleUser
        if (userId != user.userId) return false
        if (name != user.name) return false
        if (potrait != user.potrait) return false
        return if (gender != user.gender) false else age == user.age
    }

    /**
     * Null strings contribute 0; changing a field after insertion into a hash-based collection
     * changes the hash.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (potrait?.hashCode() ?: 0)
        result = 31 * result + gender
        result = 31 * result + age
        return result
    }
}
