/*
 * Empty marker class with no fields, so instances carry only their type.
 */
package com.tech.pocketbook.event

class RefreshDepositEvent
