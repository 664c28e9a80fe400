/*
 * Registers this device for VIP with the payment server and, only when the reply succeeds, stores
 * true under DEVICE_BIND_KEY in the default MMKV store.
 */
package app.billing2

import device.DeviceInfo
import com.cydetro.common.BaseModel
import com.tencent.mmkv.MMKV

suspend fun BindDeviceCoroutine(service: PaymentApi){

    val deviceId = DeviceInfo.deviceIdLazy.value as String

    val deviceCode: String = DeviceInfo.deviceCode()

    val response: BaseModel<*> = service.bindPaymentDevice("VIP", deviceId, deviceCode)

    if(response.isSuccess){
        val mmkv = MMKV.defaultMMKV()
        mmkv.putBoolean("DEVICE_BIND_KEY", true)
    }
}
