/*
 * Declares an empty user profile type with no fields or methods.
 */
package com.zentezo.heiye.mine.bean;

public class UserProfile {
}
