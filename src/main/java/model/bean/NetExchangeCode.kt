package model.bean

/*兑换码兑换*/
open class NetExchangeCode : BasicResponse()
