package model.bean

/*退出登录*/
open class NetSignOut : BasicResponse()
