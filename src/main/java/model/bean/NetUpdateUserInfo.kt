package model.bean

/*修改用户信息*/
open class NetUpdateUserInfo : BasicResponse()
