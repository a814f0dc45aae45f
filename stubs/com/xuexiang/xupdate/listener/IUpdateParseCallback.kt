// Stand-in for XUpdate's IUpdateParseCallback: the type the app's asynchronous parse takes.
package com.xuexiang.xupdate.listener

interface IUpdateParseCallback
