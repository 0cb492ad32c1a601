package com.tech.pocketbook.feature.ledger

/**
 * Declares no members.
 */
public class `ChartData$$ExternalSyntheticBackport0` {
}
