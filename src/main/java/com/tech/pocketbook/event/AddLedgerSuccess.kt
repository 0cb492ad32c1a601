package com.tech.pocketbook.event

/**
 * 记录成功的Event
 */
class AddLedgerSuccess
