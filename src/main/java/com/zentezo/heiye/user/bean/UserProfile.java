/*
 * Declares an empty class with no fields or methods.
 */
package com.zentezo.heiye.user.bean;

public class UserProfile {
}
