package com.tech.pocketbook.event

/**
 * 刷新资产界面
 */
class RefreshAssetsAccount
