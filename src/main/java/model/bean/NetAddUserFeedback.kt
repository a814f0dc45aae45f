package model.bean

/*用户反馈提交*/
open class NetAddUserFeedback : BasicResponse()
