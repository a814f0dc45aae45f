package model.bean

/*修改密码*/
open class NetResetPwd : BasicResponse()
