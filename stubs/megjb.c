/* Stand-in for the billing SDK's native library libmegjb: SmsSDKApplication and CMSms only load it. */
