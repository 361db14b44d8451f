/*
 * Empty subclass of the GeTui PushService, giving the app its own push service class.
 */
package com.jaldavan.main.push;

import com.igexin.sdk.PushService;

public class GeTuiPushService extends PushService {

}
