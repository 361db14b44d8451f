// Stand-in for the Getui push SDK's command result message (com.igexin.sdk.message); the app reads nothing of it.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
