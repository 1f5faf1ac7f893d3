/*
 * Supplies the app's Android activity entirely through Capacitor's inherited BridgeActivity
 * behavior.
 */
package com.calneren.calculators;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
