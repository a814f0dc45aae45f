package model.bean

/*心跳包发送*/
open class NetHeartBeat : BasicResponse()
