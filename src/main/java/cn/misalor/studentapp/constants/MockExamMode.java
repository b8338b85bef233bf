package cn.misalor.studentapp.constants;

//模拟考试模式
public enum MockExamMode {
    /**
     * Shares the standard and parsing names with DoExamMode, but the two enums are distinct types.
     */
    standard, //标准考试模式 先不能查看哪些题做错了
    practice,//练习模式
    parsing //解析模式 考试结束能查看回顾所有试题，查看答案和解析
}
