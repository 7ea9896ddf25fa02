package com.igexin.sdk.message;

/**
 * Stand-in for the Getui push SDK's GTCmdMessage, which no registry serves: the receipt of a
 * push command. The app only logs it, and this stand-in has no server that sends any.
 */
public class GTCmdMessage {
}
