package cn.misalor.studentapp.constants;

//做题模式
public enum DoExamMode {
    /**
     * Constants are lowercase, and anything stored by name() must match these spellings exactly.
     */
    standard, //标准模式-整体做完交卷批阅
    parsingGrades,//解析模式-每道题做完提交，批阅解析
    parsingDirect//直刷模式-每道题做完提交，批阅解析 与解析模式的区别是客观题对错直接显示 解析可以手动展开
}
