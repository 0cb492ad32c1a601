package com.tech.pocketbook.event

/**
 * 刷新收支明细界面
 */
class RefreshLedgerEvent
