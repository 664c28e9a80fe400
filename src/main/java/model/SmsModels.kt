/*
 * Aliases only: each name is the same type as its app.model class, so no conversion is needed.
 */
package model

// The names SmsCodeViewModel gives the SMS models of app.model (SmsApi's return types).
typealias PhoneInfo = app.model.PhoneValidation
typealias SendResponse = app.model.SmsSendResult
typealias CountdownTimer = app.model.CountdownTimer
typealias VerifyResult = app.model.VerifyCodeResult
